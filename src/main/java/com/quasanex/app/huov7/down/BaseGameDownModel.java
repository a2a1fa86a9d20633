/*
 * Plain holder of the download identity of one game, with only setters and getters.
 * TasksManagerModel extends it, and GameViewUtil.downloadGame receives it through
 * IGameLayout.getBaseGameDownModel.
 */
package com.quasanex.app.huov7.down;

/**
 * 下载用的游戏信息：游戏id、名称、图标、下载地址、包名、地址类型和FileDownloader任务id
 */
public class BaseGameDownModel {
    /**
     * TasksManager.getByGameId matches this with TextUtils.equals, so it keys both the stored task
     * and the registered views.
     */
    private String gameId;
    private String gameName;
    private String gameIcon;
    private String url;
    private String packageName;
    private String type;
    /**
     * In tasks made by TasksManager.addTask this is FileDownloadUtils.generateId of the url and
     * its default save path; TasksManager.getById searches on it.
     */
    private int taskId;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
