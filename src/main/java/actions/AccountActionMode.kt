/*
 * Closed set of display modes; Standard is the only one.
 */
package actions

/**
 * How an account action shows on the implicit-SSO account screen.
 */
sealed class AccountActionMode {
    object Standard : AccountActionMode()
}
