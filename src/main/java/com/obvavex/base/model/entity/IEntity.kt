package com.obvavex.base.model.entity

import java.io.Serializable

/**
 * Marker of the app's data classes.
 */
interface IEntity : Serializable
