/*
 * Model class with no fields or methods; it holds no data.
 */
package com.quasanex.app.huov8.model;

public class DealTop {
}
