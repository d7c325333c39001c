package com.game.media;

/**
 * Plain holder of layout positions and cell sizes, already scaled to the screen. Each setter
 * stores two values; each screen uses only the slots it needs.
 */
public final class BoardLayout {
    // Digit strips: origin (first, second), cell size (third, fourth), cost row origin (fifth,
    // eighth) and cell size (sixth, seventh), offset (ninth, tenth). Shop, renderer, result screen.
    public float first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth;
    public float eleventh, twelfth;

    // Result screen (PlayScene)
    public float rowY0, rowY1, pivot, pivotY, turnWidth, turnHeight;
    public float posX, posY, turnX, turnY, targetX, targetY, repNum, repHeight, halfWidth;

    // Endless result screen (totalX/totalY also used by PlayScene)
    public float digitsX, digitsY, totalX, totalY, digitW, digitH, totalW, totalH, bestX, bestY;

    // Memory board
    public float cursorX, cursorY, column1X, column2X, column3X, column4X, column5X;
    public float row1Y, row2Y, row3Y, frameStep, frameStepY;

    public void setOrigin(float x, float y) {
        this.first = x;
        this.second = y;
    }

    public void setCellSize(float width, float height) {
        this.third = width;
        this.fourth = height;
    }

    public void setCostOrigin(float x, float y) {
        this.fifth = x;
        this.eighth = y;
    }

    public void setCostCellSize(float width, float height) {
        this.sixth = width;
        this.seventh = height;
    }

    public void setLevelCellSize(float width, float height) {
        this.eleventh = width;
        this.twelfth = height;
    }

    public void setOffset(float x, float y) {
        this.ninth = x;
        this.tenth = y;
    }

    public void setRowYs(float y0, float y1) {
        this.rowY0 = y0;
        this.rowY1 = y1;
    }

    public void setPivot(float x, float y) {
        this.pivot = x;
        this.pivotY = y;
    }

    public void setStepSize(float width, float height) {
        this.turnWidth = width;
        this.turnHeight = height;
    }

    public void setDigitsPosition(float x, float y) {
        this.digitsX = x;
        this.digitsY = y;
    }

    public void setTotalPosition(float x, float y) {
        this.totalX = x;
        this.totalY = y;
    }

    public void setDigitSize(float width, float height) {
        this.digitW = width;
        this.digitH = height;
    }

    public void setTotalSize(float width, float height) {
        this.totalW = width;
        this.totalH = height;
    }

    public void setBestPosition(float x, float y) {
        this.bestX = x;
        this.bestY = y;
    }

    public void setCursor(float x, float y) {
        this.cursorX = x;
        this.cursorY = y;
    }

    public void setColumns1And2(float x1, float x2) {
        this.column1X = x1;
        this.column2X = x2;
    }

    public void setColumns3And4(float x3, float x4) {
        this.column3X = x3;
        this.column4X = x4;
    }

    public void setColumn5AndRow1(float x5, float y1) {
        this.column5X = x5;
        this.row1Y = y1;
    }

    public void setRows2And3(float y2, float y3) {
        this.row2Y = y2;
        this.row3Y = y3;
    }

    public void setFrameStep(float x, float y) {
        this.frameStep = x;
        this.frameStepY = y;
    }
}
