package com.dorrivik.slserve.socket;

import okhttp3.WebSocket;

import okio.ByteString;

interface IWsManager {
    /**
     * 获取链接状态
     */
    int getCurrentStatus();

    /**
     * 设置链接状态
     */
     void setCurrentStatus(int currentStatus);

    /**
     * 开始链接
     */
    void startConnect();

    /**
     * 停止链接
     */
    void stopConnect();

    /**
     * 是否链接中
     */
    boolean isWsConnected();

    /**
     * 获取链接
     */
    WebSocket getWebSocket();


    /**
     * send text msg
     */
   boolean sendMessage(String msg);

    /**
     * send byte msg
     */
   boolean sendMessage(ByteString byteString);
}
