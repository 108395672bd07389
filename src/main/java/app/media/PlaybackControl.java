package app.media;

/**
 * 播放控制接口
 */
public interface PlaybackControl {


    /**
     * 准备
     */
    void prepare();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 重置
     */
    void reset();

    /**
     * 开始播放
     */
    void start();

    /**
     * 停止播放
     */
    void stop();

}
