/*
 * Binds the inherited question queries to one table, whose name is fixed at construction; the
 * fragments pass the book name.
 */
package com.cn.bravetro.chuzhongwuli;

import com.cn.bravetro.helper.dao.QuestionDao;

public final class BookQuestionDao extends QuestionDao {
    private String tableName;

    public BookQuestionDao(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public String getTableName() {
        return tableName;
    }
}
