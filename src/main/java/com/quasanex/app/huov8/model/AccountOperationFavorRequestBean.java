/*
 * Request body holding an item id and an operation string; it has setters only, and nothing here
 * reads the values back.
 */
package com.quasanex.app.huov8.model;

/** operation "1" = collect, "2" = cancel. */
public class AccountOperationFavorRequestBean {
    private String id;
    private String operation;

    public void setId(String id) {
        this.id = id;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
