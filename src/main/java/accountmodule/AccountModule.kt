package accountmodule

/** An account module that a build registers in META-INF/services; the application records it at start. */
interface AccountModule
