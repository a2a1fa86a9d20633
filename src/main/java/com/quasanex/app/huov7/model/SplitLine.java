/*
 * Empty class with no fields; an instance carries nothing beyond its type.
 */
package com.quasanex.app.huov7.model;

public class SplitLine {
}
