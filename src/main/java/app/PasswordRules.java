/*
 * Each check stands alone and returns false for a null password, so a form can run them in any
 * order and show each rule's state.
 */
package app;

/**
 * The checks of a password policy on a typed password: its letters, digits and special
 * characters, and whether it holds a run of consecutive letters such as "abc".
 */
public final class PasswordRules {

    private PasswordRules() {
    }

    public static boolean hasNumber(String password) {
        // \d matches the ASCII digits 0 to 9 only.
        return password != null && password.matches(".*\\d.*");
    }

    public static boolean hasLowercase(String password) {
        // True when upper-casing changes the text, so "ABC1" and "123" both give false.
        return password != null && !password.equals(password.toUpperCase());
    }

    public static boolean hasUppercase(String password) {
        return password != null && !password.equals(password.toLowerCase());
    }

    /** Whether the password holds one of the given special characters; none given, none held. */
    public static boolean hasSpecialCharacter(String password, String specialCharacters) {
        if (password == null || specialCharacters == null) {
            return false;
        }
        for (char c : specialCharacters.toCharArray()) {
            if (password.indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** Whether three letters follow one another in the alphabet, in either direction. */
    public static boolean hasAlphabeticalSequence(String password) {
        if (password == null) {
            return false;
        }
        // Lower-cases with the device locale.
        String lower = password.toLowerCase();
        // Slides a three-character window; a password shorter than three never enters the loop.
        for (int i = 0; i + 2 < lower.length(); i++) {
            char a = lower.charAt(i), b = lower.charAt(i + 1), c = lower.charAt(i + 2);
            if (Character.isLetter(a) && Character.isLetter(b) && Character.isLetter(c)) {
                // Compares char codes after lower-casing: "xAbC" holds "abc" and "zyx" counts too,
                // but "ab1c" doesn't.
                if ((b == a + 1 && c == b + 1) || (b == a - 1 && c == b - 1)) {
                    return true;
                }
            }
        }
        return false;
    }
}
