/*
 * A Room entity for one stored message: title, body text, creation and expiry dates, a read flag,
 * a target user id and a detail link. Each value is held in a private field reached only through
 * its getter and setter, with no logic or validation between them.
 */
package cn.elnenia.bluetoothtool.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Entity
public final class LocalMessage {

    @PrimaryKey
    @NonNull
    private Integer id;

    @Nullable
    private String title;

    @Nullable
    private String content;

    @Nullable
    private Date createTime;

    /**
     * This is a boxed Boolean, so a row can hold null as well as true or false, and unboxing it
     * without a null check throws.
     */
    @Nullable
    private Boolean hasRead;

    @Nullable
    private String targetUserId;

    /**
     * The value is only stored; nothing here compares it with the current time.
     */
    @Nullable
    private Date expirationTime;

    @Nullable
    private String detailUrl;

    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    @Nullable
    public final Date getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(@Nullable Date createTime) {
        this.createTime = createTime;
    }

    @Nullable
    public final Boolean getHasRead() {
        return this.hasRead;
    }

    public final void setHasRead(@Nullable Boolean hasRead) {
        this.hasRead = hasRead;
    }

    @Nullable
    public final String getTargetUserId() {
        return this.targetUserId;
    }

    public final void setTargetUserId(@Nullable String targetUserId) {
        this.targetUserId = targetUserId;
    }

    @Nullable
    public final Date getExpirationTime() {
        return this.expirationTime;
    }

    public final void setExpirationTime(@Nullable Date expirationTime) {
        this.expirationTime = expirationTime;
    }

    @Nullable
    public final String getDetailUrl() {
        return this.detailUrl;
    }

    public final void setDetailUrl(@Nullable String detailUrl) {
        this.detailUrl = detailUrl;
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }
}
