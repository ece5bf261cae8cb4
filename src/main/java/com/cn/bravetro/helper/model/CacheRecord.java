/*
 * Plain holder for one caches row: its key and decoded value.
 */
package com.cn.bravetro.helper.model;

public final class CacheRecord {

    public String key;
    public String value;
    
}
