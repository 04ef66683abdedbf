// Part of the backend stand-in (see Backend): the live room at work: entering and leaving,
// co-hosting, check-in, attendance and muting, the teacher's broadcast and its settings.
package backend;

final class LiveRoomRoutes {
    private final Backend backend;

    LiveRoomRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
