package unnamed;

/** Result contracts; kind 5 starts the given intent (the install confirmation) and gives back its result code. */
public final class ResultContract implements ResultLauncher.Contract {
    public ResultContract(int kind) {
    }
}
