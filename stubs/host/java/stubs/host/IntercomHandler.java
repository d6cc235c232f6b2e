package stubs.host;

/** Stand-in backend for intercom, door opening and cameras (inventory D): answers from the shared Store. */
public final class IntercomHandler implements Handler {
    private final Store store;

    public IntercomHandler(Store store) {
        this.store = store;
    }

    @Override
    public Reply handle(Request request) throws Exception {
        return null;
    }
}
