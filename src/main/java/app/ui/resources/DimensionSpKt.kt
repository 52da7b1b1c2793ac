/*
 * Reads a dimension resource as Dp and reuses its number as sp, so a 16dp resource gives 16.sp.
 */
package app.ui.resources

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp

@Composable
fun dimensionResourceSp(@DimenRes id: Int) = dimensionResource(id).value.sp
