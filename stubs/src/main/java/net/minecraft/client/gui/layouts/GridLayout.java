// Stand-in for the game's GridLayout (the game is not served here): each column as wide as its widest
// cell (a cell spanning columns shares its width out among them), each row as tall as its tallest,
// padding inside each cell.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;

public class GridLayout extends AbstractLayout {
	private final LayoutSettings defaultCellSettings = new LayoutSettings();
	private final List<Cell> cells = new ArrayList<>();

	private record Cell(LayoutElement element, int row, int column, int columns, LayoutSettings settings) {
		int width() {
			return element.getWidth() + settings.left + settings.right;
		}
	}

	public LayoutSettings defaultCellSetting() {
		return defaultCellSettings;
	}

	public LayoutSettings newCellSettings() {
		return defaultCellSettings.copy();
	}

	public RowHelper createRowHelper(int columns) {
		return new RowHelper(columns);
	}

	@Override
	public void arrangeElements() {
		super.arrangeElements();
		int[] columnWidths = new int[cells.stream().mapToInt(cell -> cell.column + cell.columns).max().orElse(0)];
		int[] rowHeights = new int[cells.stream().mapToInt(cell -> cell.row + 1).max().orElse(0)];
		for (Cell cell : cells) {
			for (int i = 0; i < cell.columns; i++) {
				columnWidths[cell.column + i] = Math.max(columnWidths[cell.column + i], cell.width() / cell.columns);
			}
			rowHeights[cell.row] = Math.max(rowHeights[cell.row], cell.element.getHeight() + cell.settings.top + cell.settings.bottom);
		}
		for (Cell cell : cells) {
			int cellX = x + sum(columnWidths, 0, cell.column);
			int cellWidth = sum(columnWidths, cell.column, cell.column + cell.columns);
			int room = cellWidth - cell.width();
			cell.element.setPosition(cellX + cell.settings.left + (int) (room * cell.settings.alignX), y + sum(rowHeights, 0, cell.row) + cell.settings.top);
		}
		width = sum(columnWidths, 0, columnWidths.length);
		height = sum(rowHeights, 0, rowHeights.length);
	}

	private static int sum(int[] sizes, int from, int to) {
		int total = 0;
		for (int i = from; i < to; i++) {
			total += sizes[i];
		}
		return total;
	}

	/** Adds children left to right, a new row when the next one does not fit in this one. */
	public class RowHelper {
		private final int columns;
		private int index;

		private RowHelper(int columns) {
			this.columns = columns;
		}

		public LayoutSettings defaultCellSetting() {
			return defaultCellSettings;
		}

		public <T extends LayoutElement> T addChild(T child) {
			return addChild(child, 1);
		}

		public <T extends LayoutElement> T addChild(T child, int columnSpan) {
			return addChild(child, columnSpan, defaultCellSettings);
		}

		public <T extends LayoutElement> T addChild(T child, int columnSpan, LayoutSettings settings) {
			if (index % columns + columnSpan > columns) {
				index += columns - index % columns;
			}
			cells.add(new Cell(child, index / columns, index % columns, columnSpan, settings));
			children.add(child);
			index += columnSpan;
			return child;
		}
	}
}
