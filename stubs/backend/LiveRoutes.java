// Part of the backend stand-in (see Backend): live courses: the hub, search, detail, buying,
// favourites, follows, evaluations, materials, replays and study time.
package backend;

final class LiveRoutes {
    private final Backend backend;

    LiveRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
