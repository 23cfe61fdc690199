/**
 * Parameters are not nullable by default.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.server.service.debugger.internal;

import com.e1c.annotations.ParametersAreNonnullByDefault;
