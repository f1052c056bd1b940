/*
 * Immutable value for one question's answer status in one video, matching a row of the question
 * answer table keyed by vid and examId.
 */
package com.easefun.polyvsdk.vo;

/**
 * 一个视频中一道问答题的作答状态
 */
public class PolyvQuestionAnswerVO {
    private final String vid;
    private final String examId;
    private final int answerStatus;

    public PolyvQuestionAnswerVO(String vid, String examId, int answerStatus) {
        this.vid = vid;
        this.examId = examId;
        this.answerStatus = answerStatus;
    }

    public String getVid() {
        return vid;
    }

    public String getExamId() {
        return examId;
    }

    public int getAnswerStatus() {
        return answerStatus;
    }
}
