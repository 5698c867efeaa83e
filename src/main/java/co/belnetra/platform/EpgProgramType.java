/*
 * Four program categories used as the value of EpgProgram.type.
 */
package co.belnetra.platform;

public enum EpgProgramType {
    SHOW,
    EPISODE,
    SPORT,
    MOVIE
}
