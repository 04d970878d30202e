package com.brarefen.common.base;

/**
 * Base of the screens' presenters; the screens of this app keep their logic themselves.
 */
public class BasePresenter {
}
