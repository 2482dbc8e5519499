package cn.wandersnail.internal.api;

import cn.wandersnail.internal.api.entity.resp.AppUniversal;

/**
 * Would compare the app stores' version with the config's; no app store is queried here, so the
 * server's versionOnMarket stays as sent.
 */
public class MarketVersionChecker {
    public void check(AppUniversal universal, boolean force) {
    }
}
