package com.cn.bravetro.helper.model;

/**
 * One question row of the book's table.
 */
public final class ChapterItem {

    /**
     * The row key that setFavorite receives when a question is marked.
     */
    public int id;
    public String title;
    public String content;
    public String label1;
    public String label2;
    public String label3;
    public String label4;
    public String label5;
    public String answer;
    public String explanation;

}
