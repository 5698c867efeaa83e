/*
 * Empty abstract subclass of BaseViewModelFactory, adding no members.
 */
package app.resetpassword;

import base.BaseViewModelFactory;

public abstract class AuthViewModelBase extends BaseViewModelFactory {

}
