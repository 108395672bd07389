/*
 * Pairs a watch-limit notice text with the watch time it allows; Serializable so it can be stored
 * or passed whole.
 */
package app.player;

import java.io.Serializable;

public class WatchLimitTip implements Serializable {

    private String tipStr = null; //禁播提醒文案
    private long canWatchTime = Long.MAX_VALUE; //可看时长


    public WatchLimitTip(String format, long canWatchTime) {
        // For example, format "%d left" with 30 gives "30 left"; the later setters change either
        // value without touching the other.
        this.tipStr = String.format(format, canWatchTime);
        this.canWatchTime = canWatchTime;
    }

    /**
     * 获取可看时长
     */
    public long getCanWatchTime() {
        return canWatchTime;
    }

    public void setTipStr(String tipStr) {
        this.tipStr = tipStr;
    }

    public void setCanWatchTime(long canWatchTime) {
        this.canWatchTime = canWatchTime;
    }

    /**
     * 获取禁播提醒文案
     */
    public String getTipStr() {
        return tipStr;
    }
}
