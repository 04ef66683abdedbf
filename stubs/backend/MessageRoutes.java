// Part of the backend stand-in (see Backend): the message centre.
package backend;

final class MessageRoutes {
    private final Backend backend;

    MessageRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
