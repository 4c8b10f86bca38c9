/*
 * A plain bean pairing a video's vid and token with one question and two answers. It has getters
 * and setters only, and nothing checks the answers against each other.
 */
package com.yd.make.mi.model;

/**
 * A video with its question. answerState is local: 0 unanswered, 1 right (or liked), 2 wrong (or disliked).
 */
public class VContentItem {
    /**
     * vid, token, question and both answers are Strings and start null, so check them before
     * displaying or sending.
     */
    private String vid;
    private String token;
    private String question;
    private String answerOne;
    private String answerTwo;
    /**
     * The two right-answer flags are independent booleans. Nothing here keeps exactly one of them
     * true, so both or neither may be set.
     */
    private boolean answerOneRight;
    private boolean answerTwoRight;
    /**
     * Every new instance starts at 0, unanswered. Only setAnswerState changes it, so the state is
     * lost when a fresh list replaces the items.
     */
    private int answerState;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswerOne() {
        return answerOne;
    }

    public void setAnswerOne(String answerOne) {
        this.answerOne = answerOne;
    }

    public String getAnswerTwo() {
        return answerTwo;
    }

    public void setAnswerTwo(String answerTwo) {
        this.answerTwo = answerTwo;
    }

    public boolean isAnswerOneRight() {
        return answerOneRight;
    }

    public void setAnswerOneRight(boolean answerOneRight) {
        this.answerOneRight = answerOneRight;
    }

    public boolean isAnswerTwoRight() {
        return answerTwoRight;
    }

    public void setAnswerTwoRight(boolean answerTwoRight) {
        this.answerTwoRight = answerTwoRight;
    }

    public int getAnswerState() {
        return answerState;
    }

    public void setAnswerState(int answerState) {
        this.answerState = answerState;
    }
}
