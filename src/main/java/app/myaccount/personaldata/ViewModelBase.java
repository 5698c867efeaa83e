/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.myaccount.personaldata;

public abstract class ViewModelBase {

}
