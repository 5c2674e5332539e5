package com.obdavo.my_categories.domain.model

/**
 * The colours offered by the colour grid and drawn at random for a new Category, kept as the hex
 * strings a Category stores and parseColor reads.
 */
val selectedColors: List<String> =
        listOf(
                "#34495e",
                "#2c3e50",
                "#16a085",
                "#27ae60",
                "#2980b9",
                "#8e44ad",
                "#f39c12",
                "#d35400",
                "#c0392b",
                "#1abc9c",
                "#2ecc71",
                "#3498db",
                "#9b59b6",
                "#f1c40f",
                "#e67e22",
                "#e74c3c",
                "#3949AB",
                "#039BE5",
                "#43A047",
                "#7f8c8d",
        )
