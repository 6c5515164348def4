/*
 * Serializable pair of counters reporting how many dataset operations succeeded and how many
 * failed.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * Describe: Dataset操作时消息返回
 *
 */

public class WebSocketMessage implements Serializable{

    /**
     * Both counts start at 0 and are plain ints with no upper or lower bound enforced.
     */
    private int receiveError;  //操作数据集错误数
    private int receiveOk;     //操作数据集正确数

    public int getReceiveError() {
        return receiveError;
    }

    public int getReceiveOk() {
        return receiveOk;
    }

    public void setReceiveError(int receiveError) {
        this.receiveError = receiveError;
    }

    public void setReceiveOk(int receiveOk) {
        this.receiveOk = receiveOk;
    }

}
