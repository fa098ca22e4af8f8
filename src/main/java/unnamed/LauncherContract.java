package unnamed;

/**
 * A launcher's contract: kind 2 asks for permissions (ResultLauncher sends a String[] through
 * requestPermissions), kind 4 starts an intent for its result code.
 */
public final class LauncherContract implements ResultLauncher.Contract {
    public LauncherContract(int kind) {
    }

    public LauncherContract(boolean unused, int kind) {
    }
}
