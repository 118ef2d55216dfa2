package app.home2

/** The module service every module registers with ModuleRegistry. */
typealias HomeCallback = moduleservice.ModuleService
