/*
 * Header item with no data, bound by the sale header provider.
 */
package com.quasanex.app.huov8.model;

public class NewSaleTopBean {
}
