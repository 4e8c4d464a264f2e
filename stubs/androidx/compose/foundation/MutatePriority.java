// Stand-in for Compose foundation's MutatePriority (Google Maven).
package androidx.compose.foundation;

public enum MutatePriority {
    Default, UserInput, PreventUserInput
}
