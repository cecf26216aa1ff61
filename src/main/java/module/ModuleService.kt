package module

/** A module service that a build may register in META-INF/services. */
interface ModuleService
