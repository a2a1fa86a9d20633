/*
 * Empty response type for calls whose reply data the caller does not read.
 */
package com.quasanex.app.huov8.model;

public class ResultBean {
}
