package cn.wandersnail.internal.api.entity;

/**
 * Outcome of API.initialize: SUCCESS once the security kits are ready, SERVER_CONNECTION_FAILED when
 * they couldn't be fetched, INIT_FAILED when the native part refused the app key.
 */
public enum InitResult {
    SUCCESS,
    SERVER_CONNECTION_FAILED,
    INIT_FAILED
}
