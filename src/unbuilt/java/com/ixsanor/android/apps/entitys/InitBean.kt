/*
 * Bundles a configBean and a Service, both as read-only properties.
 */
package com.ixsanor.android.apps.entitys

data class InitBean(val config: configBean, val service: Service)
