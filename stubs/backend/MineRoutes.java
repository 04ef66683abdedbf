// Part of the backend stand-in (see Backend): the mine tab: profile, certificates, statistics, settings, version, help and feedback, payments.
package backend;

final class MineRoutes {
    private final Backend backend;

    MineRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
