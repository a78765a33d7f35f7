package unnamed;

import com.tornedex.TorneDex;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.Sprite;

//This class is used to implement the game scene.
public class GameScreen extends GameCanvas implements Runnable
{
    private Sprite rabbit;//this the sprite of the rabit that will be drawn in the game play.
    private Sprite rabbitIdle;//this is the sprite object for the rabit.
    private Sprite crocodiles[] = new Sprite[2];//array for the diplayng the crocodiles in the gameplay.
    private Sprite carrot;//this is used for caret on the screen.
    Image background;//this image ovject is used for selecting the image for bg of the game .
    boolean upPressed = false;
    boolean downPressed = false;
    Image downButton;//this image is used to set the down button on the game scene for controling the rabbit movement in game.
    Image upButton;//this image ls used to set the up button on the game scene for controling rabbits movement in game.
    Image backButton;//this image is used to set the back button on the gamescene that returns to the title screen.
    private TorneDex game;//refereence of the TorneDex class .
    private Display display;//Object for class display is declared which wil be used for aceessing the methods of this class.
    int scrollX, scrollY,  jumpStep = 4, scrollStep = 3;
    boolean stopped,  movingRight, turnedBack,  gameOver, rabbitHooked;
    private boolean rabbitFree = true;
    private Sprite bird;//this is used for selection bird in the gameplay
    int boundaryMargin = 60;
    private int rabbitX, rabbitY;
    int lastSafeX = getWidth(),  lastSafeY = getHeight();
    int frameTimer, level1Counter = 1, level2Counter = 1;//this is used for setting the timer for the level on the game scene 1 and 2.
    Sprite splash;//this is the sprite used for showing splash image when rabbit drowns intothe water.
    Image gameOverImage;
    Sprite level1Banner;//Sprite objectd for level one banner.
    Sprite level2Banner;//level two banner.
    public ScoreStore scoreStore;//score store of the game.
    boolean started = false;//this flag ias for resetting the started flag on game scene.
    boolean level1Reached;
    boolean level2Reached;//this is the flag used for setting the level two scene.
    boolean timerExpired = false;//for setting the timer for game play.
    int score = 0,  spare = 0;//used for setting the score.
    private Random random;
    boolean hidden;
    Thread gameThread;//the newest thread started by startGame; older ones leave the loop.
    private int speeds[] = new int[4];//array used for setting the speed on the screen.

    public GameScreen(Display display, TorneDex game)
    {
        // Passing true suppresses key events for the game keys, so only the touch handlers below
        // drive the rabbit.
        super(true);//calling super class constructor
        this.display = display;//initializing display object
        this.game = game;//passing the reference to this class of TornedexMidlet
        scoreStore = new ScoreStore();
        try
        {
            background = Image.createImage("/bg2.png");
            downButton = Image.createImage("/down_btn.png");
            upButton = Image.createImage("/up_btn.png");
            backButton = Image.createImage("/back_btn.png");
            gameOverImage = Image.createImage("/game over.png");
            level1Banner = new Sprite(Image.createImage("/level_com.png"));//this is used for level 1 banner selection on the screen.
            level1Banner.setPosition(90, 80);
            level1Banner.setVisible(true);
            level2Banner = new Sprite(Image.createImage("/level_com.png"));//this is used for level two banner selection.
            level2Banner.setPosition(90, 80);
            level2Banner.setVisible(true);
            // Frame sizes must divide the sheet evenly or Sprite throws IllegalArgumentException,
            // which the IOException catch below does not handle.
            splash = new Sprite(Image.createImage("/water-sprite.png"), 84, 146);//selection of the image for the sprite for splash image.
            splash.setVisible(false);//for setting the image of splash to false.
            rabbit = new Sprite(Image.createImage("/rabi-jump.png"), 74, 71);//this is for selection of the image of rabbit when its jumping on the game scene.
            rabbit.setPosition(14, 97);//this is used for setting the rabit position on the game scene.
            rabbit.setVisible(true);
            rabbitIdle = new Sprite(Image.createImage("/rabi.png"), 84, 53);//this sprite is used for selection of the rabbit sprite for normal rabbit images.
            rabbitIdle.setPosition(14, 97);
            rabbitIdle.setVisible(true);
            crocodiles[0] = new Sprite(Image.createImage("/crocodile.png"), 52, 91);
            crocodiles[0].setPosition(15, 65);//this is for setting the position fo the screen for crocodile.
            crocodiles[0].setVisible(true);
            crocodiles[1] = new Sprite(Image.createImage("/crocodile.png"), 52, 91);
            crocodiles[1].setPosition(15, 300);
            crocodiles[1].setVisible(true);
            bird = new Sprite(Image.createImage("/bird_sprite2.png"), 35, 48);//this is for selection of bird image on the screen.
            bird.setPosition(170, 300);//this is for setting the postion fo the bird on the game scene.
            bird.setVisible(true);
            speeds[2] = -5;
            carrot = new Sprite(Image.createImage("/carrot.png"), 30, 26);//this is used for selection of image for carrot.
            carrot.setPosition(100, 100);//setting the postion of the carret on the game play scene.
            carrot.setVisible(true);
            speeds[3] = -3;
        }
        catch (IOException e)
        {
            // If a load fails, every sprite after it stays null, and drawFrame then fails and
            // prints a stack trace on every frame.
            e.printStackTrace();
        }
        this.setFullScreenMode(true);
        movingRight = false;//this flag is set to false intially.
        turnedBack = false;
    }

    protected void showNotify()
    {
        hidden = false;
        startGame();
    }

    protected void hideNotify()
    {
        hidden = true;
        // Setting stopped makes the run loop exit. showNotify starts a fresh thread when the
        // screen returns.
        if (hidden) stopped = true;
    }

    public void drawFrame(final Graphics g)
    {
        try
        {

            if (!started)
            {
                // The background is drawn twice, one screen height apart, so the upward scroll
                // never leaves a gap. For example, with height 400 and scrollY -150, the copies
                // sit at -150 and 250.
                g.drawImage(background, scrollX, scrollY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(background, scrollX, scrollY + getHeight(), Graphics.TOP | Graphics.LEFT);
                crocodiles[0].paint(g);
                crocodiles[1].paint(g);
                rabbitIdle.paint(g);
                g.drawImage(backButton, 5, 0, 0);
            } else
            {
                if (!gameOver)
                {
                    g.drawImage(background, scrollX, scrollY, Graphics.TOP | Graphics.LEFT);//settings for drawing background on the screen.
                    g.drawImage(background, scrollX, scrollY + getHeight(), Graphics.TOP | Graphics.LEFT);//initially drawing the background.
                    g.setColor(185);
                    // A new 120x20 image is built every frame so the score text can be rotated as
                    // a whole.
                    final Image scoreImage = Image.createImage(120, 20);
                    final Graphics scoreGraphics = scoreImage.getGraphics();//setting graphics fo the screen
                    scoreGraphics.setColor(253, 203, 4);//helps in seting the color of the text.
                    scoreGraphics.drawString("Score    " + score, 0, 0, Graphics.TOP | Graphics.LEFT);
                    // Rotated by TRANS_ROT90, the 120x20 strip lands on screen as 20 wide and 120
                    // tall at (220, 10).
                    g.drawRegion(scoreImage, 0, 0, 120, 20, Sprite.TRANS_ROT90, 220, 10, Graphics.TOP | Graphics.LEFT);//draws the score image rotated onto the screen
                    crocodiles[0].paint(g);//settting the crocodile objectn on the screen.
                    crocodiles[1].paint(g);
                    // These flags are set again on every frame while the score stays above the
                    // threshold, not just once.
                    if (score >= 1000) level1Reached = true;//level one reached
                    if (score >= 2500) level2Reached = true;//to go to next level.
                    bird.paint(g);//this settings are for drawing the bird on screen with its new position.
                    carrot.paint(g);
                    rabbit.paint(g);
                    if (rabbitX <= 12)
                    {
                        splash.setVisible(true);
                        splash.setPosition(6, rabbitY - 35);
                        splash.paint(g);//this helps in showing splash when we hit in water.
                    }
                    g.drawImage(upButton, 120, 360, 0);//THESE SETTINGS ARE FOR UP AND DOWN BUTTONS ON SCREEN.
                    g.drawImage(downButton, 120, 0, 0);//FOR DRAWING THE DOWN BUTTONS ON THE SCRREN WITH THER IMG POSITION
                    g.drawImage(backButton, 5, 0, 0);
                }

                if (gameOver)
                {
                    g.drawImage(gameOverImage, 80, 90, 0);
                }
            }
            // The counter starts at 1, so the banner paints at counts 2 to 5, which is four
            // frames, and is then hidden. Because the flag keeps being set, the counter keeps
            // cycling, but a hidden sprite paints nothing.
            if (level2Reached)//here we are setting the counter that when a level is acomplished the level upgrdaes to another.
            {
                level2Counter++;//when level2 reahced the image is drawn on screen for level2.
                level2Banner.paint(g);
            }
            if (level2Counter == 5)
            {
                level2Banner.setVisible(false);
                level2Reached = false;
                level2Counter = 0;
            }
            if (level1Reached)
            {
                level1Counter++;
                level1Banner.paint(g);
            }
            if (level1Counter == 5)
            {
                level1Banner.setVisible(false);
                level1Reached = false;
                level1Counter = 0;
            }

            // Nothing drawn on the off-screen buffer appears until it is flushed.
            flushGraphics();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Scrolls the background upwards, wrapping after one screen height.
     */
    public void scrollBackground()
    {
        scrollY -= scrollStep;
        // scrollY stays in the range (-height, 0]. For example, with height 400 and step 3 it goes
        // 0, -3, ... -399, then back to 0, matching the second copy drawn one height below.
        if (scrollY <= -getHeight())
        {
            scrollY = 0;
        }
    }

    public void run()
    {

        try
        {
            while (true)
            {
                // Every thread started by startGame runs this loop until stopped or hidden is set,
                // or until startGame has started a newer one.
                if (stopped || hidden || gameThread != Thread.currentThread())
                {
                    break;
                } else
                {
                    if (!started)
                    {
                        frameTimer++;
                        rabbitX = rabbitIdle.getX();
                        rabbitY = rabbitIdle.getY();
                        // At about 33 ms per loop, the idle rabbit changes frame roughly every 165
                        // ms.
                        if (frameTimer == 5)
                        {
                            rabbitIdle.nextFrame();
                            frameTimer = 0;
                        }
                    } else
                    {
                        if (rabbit.getX() <= 12)
                        {
                            splash.nextFrame();
                        }
                        if (level1Counter == 30)
                        {
                            timerExpired = true;
                            level1Counter = 0;

                        }
                        // The rabbit position is cached first because updateObstacles and
                        // updateRabbit work on these fields and then write rabbitX back with
                        // setPosition.
                        rabbitX = rabbit.getX();
                        rabbitY = rabbit.getY();
                        updateObstacles();
                        // After a collision, updateObstacles has already called updateRabbit, so
                        // on that frame the rabbit steps twice.
                        updateRabbit();
                        game.saveScore(score);//this is used for stroing the score.
                        // Once the carrot is caught, the rabbit drifts down 1 pixel per frame
                        // until y passes 300. Nothing in this class clears rabbitHooked.
                        if (rabbitHooked == true && rabbit.getY() <= 300)
                        {
                            rabbit.move(0, 1);
                        }

                    }
                }
                drawFrame(getGraphics());
                scrollBackground();
                try
                {
                    // A 33 ms sleep gives about 30 frames per second, not counting drawing time.
                    Thread.sleep(33);
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void startGame()
    {
        if (display.getCurrent() != this) display.setCurrent(this);
        // stopped must be cleared before the thread starts, or the new loop would exit at once.
        stopped = false;
        gameThread = new Thread(this);
        gameThread.start();
        game.stopSound(5);
        game.playSound(1);
        random = new Random();

    }

    public void stopGame()
    {
        stopped = true;
        game.stopSound(1);
        game.stopSound(2);
    }

    //Handles touches on the reset, up, down and back buttons.

    public void pointerPressed(int x, int y)
    {
        // A touch after the screen was hidden resumes it through showNotify, which starts a new
        // game thread.
        if (hidden)
        {
            hidden = false;
            showNotify();
        }
        // Any touch, even outside the buttons, starts play.
        started = true;
        if (gameOver)
        {
            stopped = true;
            // gameOver is only set when rabbitX <= 12, so this check holds whenever the game is
            // over.
            if (rabbitX <= 12)
            {
                game.playSound(1);
                game.showGame();
            }
        } else
        {
            if (x >= 115 && x <= 205 && y >= 195 && y <= 225)
            {
                stopped = false;//reset pressed: start the game again
                game.showGame();
            }
            if (x >= 100 && x <= 150 && y >= 0 && y <= 50)
            {
                //here we go to move the rabbit while we press the up button on the screen
                upPressed = true;
                // The up move is allowed only from y >= 10, so the rabbit's y never goes below -10
                // through this button.
                if (rabbit.getY() >= 10)
                {
                    rabbit.move(0, -20);
                }
            }

            if (x >= 100 && x <= 150 && y >= 350 && y <= 400)
            {
                //for moving the rabbit while we press the down button on the screen.
                downPressed = true;
                // The down move is allowed only from y <= 340, so this button never takes y past
                // 360.
                if (rabbit.getY() <= 340)
                {
                    rabbit.move(0, 20);
                }
            }
            if (x >= 0 && x <= 40 && y >= 0 && y <= 40)
            {
                game.stopSound(1);
                game.stopSound(2);
                game.releaseScreens();
                game.showTitle();
            }
        }
    }

    public void pointerReleased(int x, int y)
    {

        // A flag is cleared only if the finger is released inside the same area it pressed.
        if (x >= 100 && x <= 150 && y >= 0 && y <= 50)// UPWARD MOVEMENT
        {
            upPressed = false;
        }
        if (x >= 100 && x <= 150 && y >= 350 && y <= 400)// DOWNWARD MOVEMENT ON SCREEN
        {
            downPressed = false;
        }

    }

    /**
     * Ends the game when the rabbit reaches the water, otherwise moves the
     * crocodiles, carrot and bird and handles their collisions with the rabbit.
     */
    private void updateObstacles()
    {
        // x <= 12 counts as the water on the left edge and ends the game. From x <= 9 the rabbit
        // is also hidden.
        if (rabbitX <= 12)
        {
            game.stopSound(3);
            game.playSound(3);
            rabbitFree = false;
            if (rabbitX <= 9){
                rabbit.setVisible(false);
            }
            gameOver = true;
            game.releaseScreens();
            try
            {
                stopGame();
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }

        } else
        {
            // Speeds add up per frame. Below 1000 the crocodiles move -4. From 1000 to below 2500
            // they move -9. From 2500 they move -10.
            crocodiles[0].move(0, -4);
            crocodiles[1].move(0, -4);
            carrot.move(0, -5);
            bird.nextFrame();
            if (score >= 1000 && score < 2500)
            {
                crocodiles[0].move(0, -5);//for setting the speed
                crocodiles[1].move(0, -5);
                scrollStep = 5;
                jumpStep = 7;
                carrot.move(0, -5);
            }
            if (score >= 2500)
            {
                jumpStep = 8;
                scrollStep = 6;
                crocodiles[0].move(0, -6);
                crocodiles[1].move(0, -6);
                carrot.move(0, -7);
            }
            if (carrot.getY() < 0)
            {
                // The carrot respawns below the screen at y 800 with x from 110 to 219.
                int x = random.nextInt(110) + 110;
                carrot.setPosition(x, 800);
            }
            if (bird.getY() < 0)
            {
                // The bird respawns at y 750 with x from 100 to 189.
                int x = random.nextInt(90) + 100;
                bird.setPosition(x, 750);
            }
            try
            {
                bird.move(0, -4);
                // With pixel-level checks, only opaque pixels count as a hit.
                if (bird.collidesWith(rabbit, true))
                {
                    score = score + 20;
                    lastSafeX = rabbitX;
                    lastSafeY = rabbitY;
                    rabbitFree = true;
                    movingRight = true;
                    bird.move(-10, -3);
                    updateRabbit();

                }
                // The carrot test sits inside the crocodile loop, so it is checked first. At most
                // one hit is scored per frame because of the breaks.
                for (int p = 0; p < 2; p++)
                {
                    // Crocodiles only move up, so wrapping sends them from above the top back to
                    // the bottom edge.
                    keepOnScreen(crocodiles[p], true);//settings fort he movemt
                    if (carrot.collidesWith(rabbit, true))
                    {
                        //the rabbit caught the carrot
                        rabbitHooked = true;
                        score = score + 50;
                        lastSafeX = rabbitX;
                        lastSafeY = rabbitY;
                        rabbitFree = true;
                        movingRight = true;
                        updateRabbit();
                        // Moving the carrot off screen stops the same catch from scoring again on
                        // the next frame.
                        carrot.setPosition(150, 800);
                        break;
                    } else if (rabbit.collidesWith(crocodiles[p], true))
                    {
                        crocodiles[p].nextFrame();
                        score = score + 100;
                        lastSafeX = rabbitX;
                        lastSafeY = rabbitY;
                        rabbitFree = true;
                        movingRight = true;
                        updateRabbit();
                        break;
                    }
                }
            } catch (Exception ex)
            {
                System.out.println("Frog collideswith car...." + ex);
            }
        }
    }

    /**
     * Moves the rabbit right after a jump and back left afterwards,
     * then places the rabbit sprite at its new position.
     */
    private void updateRabbit()
    {

        // After the rabbit reaches the water, rabbitFree is false and the rabbit keeps its cached
        // position.
        if (rabbitFree)
        {
            if (movingRight)
            {
                // For example, with jumpStep 4 from x 50, the rabbit needs twenty steps to reach
                // the turn point at 130. From x 110 it goes on to 170, 60 past where it was hit.
                rabbitX = rabbitX + jumpStep;
                if (rabbitX >= 130)
                {
                    turnedBack = true;
                    movingRight = false;
                }
                if (rabbitX < lastSafeX + boundaryMargin)
                {
                    turnedBack = true;
                    movingRight = true;
                }
            } else if (turnedBack)
            {
                //moving back to the left
                if (rabbit.getX() <= 10)
                {
                    turnedBack = true;
                } else
                {
                    rabbitX = rabbitX - jumpStep;
                }
            }
            // x 180 is the right limit. The rabbit is stepped back once and stops moving right.
            if (rabbit.getX() >= 180)
            {
                movingRight = false;
                rabbitX = rabbitX - jumpStep;

            }
        }
        // This runs even when no branch changed rabbitX, so the sprite always ends at the cached
        // x. The y is read again, so a button move made meanwhile is kept.
        rabbit.setPosition(rabbitX, rabbit.getY());
    }

    /**
     * Keeps a sprite on the screen, either wrapping it around to the
     * opposite edge or clamping it inside the screen.
     *
     * @param s
     * @param wrap
     */
    private void keepOnScreen(Sprite s, boolean wrap)
    {
        //This is to select wrape around style wall bumping.
        if (wrap)
        {

            //sprite has left the screen on the left side
            if (s.getX() < -s.getWidth())
            {
                // The sprite wraps only once it is fully off one side, then reappears just outside
                // the opposite side.
                s.setPosition(this.getWidth(), s.getY());
            } else if (s.getX() > this.getWidth())
            {
                s.setPosition(-s.getWidth(), s.getY());
            }
            //Top and bottom border checking
            if (s.getY() < -s.getHeight())
            {
                s.setPosition(s.getX(), this.getHeight());


            } else if (s.getY() > this.getHeight())
            {
                s.setPosition(s.getX(), -s.getHeight());
            }
        } else
        {
            // Both limits are 0, so clamping keeps the sprite fully inside the screen.
            final char LEFT = 0;
            final char UP = 0;
            //clamping the sprite inside the screen
            if (s.getX() < LEFT)
            {
                s.setPosition(LEFT, s.getY());

            } else if (s.getX() > this.getWidth() - s.getWidth())
            {
                s.setPosition(this.getWidth() - s.getWidth(), s.getY());
            }
            if (s.getY() < UP)
            {
                s.setPosition(s.getX(), UP);

            } else if (s.getY() > this.getHeight() - s.getHeight())
            {
                s.setPosition(s.getX(), this.getHeight() - s.getHeight());
            }
        }
    }
}
