/*
 * Abstract base that adds nothing to IGenericPlayerApi; subclasses implement the interface's
 * methods themselves.
 */
package app.player.smartlib;

import tv.zenmetor.smartlib.player.IGenericPlayerApi;

public abstract class GenericPlayerApiBase implements IGenericPlayerApi {
}
