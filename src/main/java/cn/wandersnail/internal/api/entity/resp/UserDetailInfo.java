/*
 * A user's profile as Gson fills it. The fields are private and have only getters, so their values
 * come from parsing alone.
 */
package cn.wandersnail.internal.api.entity.resp;

import java.util.Date;

public class UserDetailInfo {
    private String id;
    private String nickname;
    private String figureUrl;
    private VipInfo vipInfo;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFigureUrl() {
        return figureUrl;
    }

    /**
     * Null when the reply has no vipInfo, so check it before reading the expiration time.
     */
    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public static class VipInfo {
        private Date expirationTime;

        public Date getExpirationTime() {
            return expirationTime;
        }
    }
}
