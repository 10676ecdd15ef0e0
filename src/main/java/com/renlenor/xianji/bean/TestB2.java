package com.renlenor.xianji.bean;

// Test reply of one object.
public class TestB2 {
    private String name;

    public String getName() { return name; }
}
