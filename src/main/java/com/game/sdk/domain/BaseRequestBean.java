package com.game.sdk.domain;

/**
 * Request bean for calls that send no fields of their own; serialized with Gson as the request body.
 */
public class BaseRequestBean {
}
