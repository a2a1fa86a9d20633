/*
 * Persisted task record that TasksManager stores as JSON and GlobalDownloadListener updates. Its
 * extra fields have plain setters, and some also have getters.
 */
package com.quasanex.app.huov7.down;

/**
 * 一个下载任务：在BaseGameDownModel之上记录来源、一句话简介、下载次数、保存路径、安装和暂停标记以及状态码
 * (100无 102下载中 103暂停 104完成 105已安装 106出错)
 */
public class TasksManagerModel extends BaseGameDownModel {
    /**
     * Set from addTask's from argument and passed by DownloadHelper to GameViewUtil.downloadGame.
     */
    private int downFlag;
    private String oneWord;
    private String downCount;
    /**
     * Starts as the default FileDownloader save path for the url and is replaced by the target
     * file path on completion. getStatus checks that this file exists.
     */
    private String path;
    /**
     * 1 or 0, written by getStatus from the package check.
     */
    private int installed;
    private int pauseFlag;
    /**
     * A new object starts at STATUS_NONE until setState is called.
     */
    private int state = TasksManager.STATUS_NONE;

    public int getDownFlag() {
        return downFlag;
    }

    public void setDownFlag(int downFlag) {
        this.downFlag = downFlag;
    }

    public void setOneWord(String oneWord) {
        this.oneWord = oneWord;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getInstalled() {
        return installed;
    }

    public void setInstalled(int installed) {
        this.installed = installed;
    }

    public void setPauseFlag(int pauseFlag) {
        this.pauseFlag = pauseFlag;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
