package com.quasanex.app.huov7.model;

/** 开测: the same fields as StartServerGameBean. */
public class TestGameBean extends StartServerGameBean {
}
