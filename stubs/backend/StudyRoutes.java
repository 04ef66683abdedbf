// Part of the backend stand-in (see Backend): the study tab, my courses and study records.
package backend;

final class StudyRoutes {
    private final Backend backend;

    StudyRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
