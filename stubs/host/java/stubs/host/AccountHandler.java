package stubs.host;

/** Stand-in backend for app shell and account (inventory A): answers from the shared Store. */
public final class AccountHandler implements Handler {
    private final Store store;

    public AccountHandler(Store store) {
        this.store = store;
    }

    @Override
    public Reply handle(Request request) throws Exception {
        return null;
    }
}
