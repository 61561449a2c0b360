    /**
     * Wraps one unit of work for the dispatcher: showing a screen, adding an item to a form once
     * the form is ready, or running a task in one of three modes. Callers can poll isDone and
     * getError afterwards, and all waiting goes through Dispatcher.lock.
     */
    final class TaskRunner implements Runnable {

        private boolean done = false;
        private Runnable task;
        private int mode;
        /**
         * Only mode 1 sets this; in modes 0 and 2 the task's exception is not caught here, and
         * done stays false.
         */
        private RuntimeException error;
        private BaseForm screen;
        private Drawable item;
        private boolean replace;

        public TaskRunner(BaseForm f, Drawable c, boolean backwards) {
            screen = f;
            item = c;
            replace = backwards;
        }

        public TaskRunner(Runnable r, int m) {
            task = r;
            mode = m;
        }

        public final RuntimeException getError() {
            return error;
        }

        public final boolean isDone() {
            return done;
        }

        public final void run() {
            // A screen given to the first constructor takes precedence, so mode and task are
            // ignored on this path.
            if (screen != null) {
                if (item == null) {
                    Dispatcher.getInstance().show(screen, replace);
                } else {
                    Form f = (Form) screen;
                    // Polls readiness, waiting up to 40 ms per round on the lock; an interruption
                    // is swallowed and polling continues.
                    while (!f.isReady()) {
                        try {
                            synchronized (Dispatcher.lock) {
                                Dispatcher.lock.wait(40);
                            }
                        } catch (InterruptedException e) {
                        }
                    }
                    screen.getContainer().add(item);
                }

                return;
            }
            // 0: run and notify waiters, 1: run and keep the exception, 2: run on a thread of its
            // own and wait until done
            switch (mode) {
                case 0:
                    task.run();
                    done = true;
                    // Wakes one thread waiting on the lock, after done is already true.
                    synchronized (Dispatcher.lock) {
                        Dispatcher.lock.notify();
                    }
                    break;

                case 1:
                    try {
                        task.run();
                    } catch (RuntimeException n) {
                        error = n;
                    }
                    break;

                case 2:
                    new Thread(new Runnable() {
                        public void run() {
                            task.run();
                            done = true;
                        }
                    }).start();
                    // The calling thread stays here, re-checking done about every 40 ms, until the
                    // spawned thread sets it.
                    while (!done) {
                        synchronized (Dispatcher.lock) {
                            try {
                                Dispatcher.lock.wait(40);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                // Mode 2 falls through to here; any other mode value runs nothing and leaves done
                // false.
                default:
                    break;
            }
        }
    }
