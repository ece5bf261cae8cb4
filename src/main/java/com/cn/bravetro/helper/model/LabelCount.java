/*
 * Plain holder pairing a label with a row count.
 */
package com.cn.bravetro.helper.model;

public final class LabelCount {

    public String label;
    public int count;

}
