package stubs.host;

/** Stand-in backend for community services and shop (inventory B): answers from the shared Store. */
public final class ServicesHandler implements Handler {
    private final Store store;

    public ServicesHandler(Store store) {
        this.store = store;
    }

    @Override
    public Reply handle(Request request) throws Exception {
        return null;
    }
}
